/*
 * Shows a read-only console that dumps version info, the given exception with its stack trace, and
 * the collected debug logs. Its exit button forces a crash. show packs the throwable into the
 * "exception" argument and displays the dialog through FragmentNavigator. onCreateView reads that
 * argument back, so without it only the header, the version and the logs appear.
 */
package com.syrino.android.ui.dialogs;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrino.android.R;
import com.syrino.android.app.managers.AppUtil;
import com.syrino.android.app.navigation.FragmentNavigator;
import com.syrino.android.features.debug.DebugHelper;
import com.syrino.android.ui.utils.ViewHelper;
import com.syrino.android.ui.views.ConsoleView;
import com.syrino.android.ui.views.CustomTextView;

public class CrashDialog extends MBDialog
{
    @BindView(R.id.console) ConsoleView mConsole;
    @BindView(R.id.exitButton) CustomTextView mExitButton;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.dialog_crash, container, false);
        // The binding has to happen first, because the click listener and console settings below
        // use mExitButton and mConsole.
        mUnbinder = ButterKnife.bind(this, v);

        ViewHelper.setOnClickToViews(view -> AppUtil.forceCrash(), mExitButton);

        // The console is output only: input is not echoed, typing is off, and it does not scroll
        // itself as lines are added.
        mConsole.setEchoEnabled(false);
        mConsole.setInputEnabled(false);
        mConsole.setAutoScroll(false);

        Throwable exception = null;
        if (getArguments() != null && getArguments().containsKey("exception"))
        {
            // The cast matches show, which stores the throwable under the same key with
            // putSerializable.
            exception = (Throwable) getArguments().getSerializable("exception");
        }

        mConsole.writeLine("Application Crash Dump --------------------------------------------------------");
        mConsole.writeLine();
        mConsole.writeLine("Example App (com.example.app)");
        mConsole.writeLine(AppUtil.getFullVersionInfo());
        mConsole.writeLine();

        if (exception != null)
        {
            mConsole.writeLine("Dumping Exception -------------------------------------------------------------");
            mConsole.writeLine();
            mConsole.writeLine(exception.toString());
            mConsole.writeLine();
        }

        if (exception != null)
        {
            mConsole.writeLine("Stack Trace -------------------------------------------------------------------");
            mConsole.writeLine();
            // Log.getStackTraceString renders the whole trace as one string, causes included.
            mConsole.writeLine(Log.getStackTraceString(exception));
            mConsole.writeLine();
        }

        mConsole.writeLine("Dumping Logs ------------------------------------------------------------------");
        mConsole.writeLine();
        mConsole.writeLine(DebugHelper.getLogs());
        mConsole.writeLine();

        return v;
    }

    @Override
    public void onStop()
    {
        super.onStop();
        // The soft keyboard is hidden after the base class stops the dialog.
        AppUtil.hideKeyboard();
    }

    public static void show(Throwable exception)
    {
        CrashDialog dialog = new CrashDialog();
        Bundle args = new Bundle();

        // Throwable is Serializable, so it can travel in the arguments Bundle. A null exception is
        // stored as well, and it produces a dump with no exception sections.
        args.putSerializable("exception", exception);
        dialog.setArguments(args);

        FragmentNavigator.showDialog(dialog);
    }
}
