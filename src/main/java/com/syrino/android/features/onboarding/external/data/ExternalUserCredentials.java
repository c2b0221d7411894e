package com.syrino.android.features.onboarding.external.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syrino.android.data.json.finance.BundleData;
import com.syrino.android.data.json.finance.PlanData;
import com.syrino.android.features.web3.models.json.Wallet;

/**
 * What the user has entered or authorized so far in external onboarding: the name and email of an
 * account being created, the password or the token of the sign-in service used, and the invite
 * the user arrived with. Signing in or up sends exactly the credential kinds that are set.
 */
public class ExternalUserCredentials
{
    private String firstName = "";
    private Wallet selectedWallet = new Wallet();
    private String lastName = "";
    private String email = "";
    private String password = "";
    private String googleCredential = "";
    private String linkedInCredential = "";
    private String facebookCredential = "";
    private String mobileUserAccessToken = "";
    private String inviteToken = "";
    @Nullable
    private String invitedUserRole = null;
    private boolean skipNetworkPayment = false;
    private boolean directJoin = false;
    @NonNull
    private BundleData bundle = new BundleData();
    @NonNull
    private PlanData plan = new PlanData();
    private String bundleInviteToken = "";

    public String getFirstName()
    {
        return firstName;
    }

    public void setFirstName(String firstName)
    {
        this.firstName = firstName == null ? "" : firstName;
    }

    public String getLastName()
    {
        return lastName;
    }

    public void setLastName(String lastName)
    {
        this.lastName = lastName == null ? "" : lastName;
    }

    public String getEmail()
    {
        return email;
    }

    public void setEmail(String email)
    {
        this.email = email == null ? "" : email.trim();
    }

    public void clearEmail()
    {
        email = "";
    }

    public String getPassword()
    {
        return password;
    }

    public void setPassword(String password)
    {
        this.password = password == null ? "" : password;
    }

    public boolean hasPassword()
    {
        return !password.isEmpty();
    }

    public void clearPassword()
    {
        password = "";
    }

    public String getGoogleCredential()
    {
        return googleCredential;
    }

    public void setGoogleCredential(String googleCredential)
    {
        this.googleCredential = googleCredential == null ? "" : googleCredential;
    }

    public String getLinkedInCredential()
    {
        return linkedInCredential;
    }

    public void setLinkedInCredential(String linkedInCredential)
    {
        this.linkedInCredential = linkedInCredential == null ? "" : linkedInCredential;
    }

    public String getFacebookCredential()
    {
        return facebookCredential;
    }

    public void setFacebookCredential(String facebookCredential)
    {
        this.facebookCredential = facebookCredential == null ? "" : facebookCredential;
    }

    /**
     * True when a token of a sign-in service (Google, LinkedIn or Facebook) is held.
     */
    public boolean hasExternalCredentials()
    {
        return !googleCredential.isEmpty() || !linkedInCredential.isEmpty() || !facebookCredential.isEmpty();
    }

    public void clearExternalCredentials()
    {
        googleCredential = "";
        linkedInCredential = "";
        facebookCredential = "";
    }

    public String getMobileUserAccessToken()
    {
        return mobileUserAccessToken;
    }

    public void setMobileUserAccessToken(String mobileUserAccessToken)
    {
        this.mobileUserAccessToken = mobileUserAccessToken == null ? "" : mobileUserAccessToken;
    }

    public void clearMobileUserAccessToken()
    {
        mobileUserAccessToken = "";
    }

    public String getInviteToken()
    {
        return inviteToken;
    }

    public void setInviteToken(String inviteToken)
    {
        this.inviteToken = inviteToken == null ? "" : inviteToken;
    }

    @Nullable
    public String getInvitedUserRole()
    {
        return invitedUserRole;
    }

    public void setInvitedUserRole(@Nullable String invitedUserRole)
    {
        this.invitedUserRole = invitedUserRole;
    }

    public boolean isSkipNetworkPayment()
    {
        return skipNetworkPayment;
    }

    public void setSkipNetworkPayment(boolean skipNetworkPayment)
    {
        this.skipNetworkPayment = skipNetworkPayment;
    }

    /**
     * True when the account joins the network directly once it is created, without an access
     * request.
     */
    public boolean isDirectJoin()
    {
        return directJoin;
    }

    public void setDirectJoin(boolean directJoin)
    {
        this.directJoin = directJoin;
    }

    /**
     * The membership bundle chosen while joining, and the plan of it that is bought.
     */
    @NonNull
    public BundleData getBundle()
    {
        return bundle;
    }

    public void setBundle(@Nullable BundleData bundle)
    {
        this.bundle = bundle == null ? new BundleData() : bundle;
    }

    /** True once a bundle has been chosen. */
    public boolean isBundleSelected()
    {
        return !bundle.isEmpty();
    }

    @NonNull
    public PlanData getPlan()
    {
        return plan;
    }

    public void setPlan(@Nullable PlanData plan)
    {
        this.plan = plan == null ? new PlanData() : plan;
    }

    /** The invite token that gives access to the chosen bundle, if the user came with one. */
    public String getBundleInviteToken()
    {
        return bundleInviteToken;
    }

    public void setBundleInviteToken(String bundleInviteToken)
    {
        this.bundleInviteToken = bundleInviteToken == null ? "" : bundleInviteToken;
    }

    /**
     * Forgets everything entered, as when onboarding ends.
     */
    public void clear()
    {
        firstName = "";
        lastName = "";
        clearEmail();
        clearPassword();
        clearExternalCredentials();
        clearMobileUserAccessToken();
        inviteToken = "";
        invitedUserRole = null;
        skipNetworkPayment = false;
        directJoin = false;
        bundle = new BundleData();
        plan = new PlanData();
        bundleInviteToken = "";
        clearSelectedWallet();
    }

    /** The wallet picked to buy a token-gated plan with; blank when none is picked. */
    @NonNull
    public Wallet getSelectedWallet()
    {
        return selectedWallet;
    }

    public void setSelectedWallet(@NonNull Wallet selectedWallet)
    {
        this.selectedWallet = selectedWallet;
    }

    public void clearSelectedWallet()
    {
        selectedWallet = new Wallet();
    }
}
