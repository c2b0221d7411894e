package com.syrino.android.features.migration.json.response

/**
 * The server's answer to validating a member's email while the account is migrated; the callers
 * only need to know that the validation went through.
 */
class EmailValidationData
