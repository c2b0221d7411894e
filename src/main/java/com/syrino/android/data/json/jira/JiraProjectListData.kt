package com.syrino.android.data.json.jira

/**
 * The issue-tracker projects a bug report can be filed under, as the bug reporter fetches them;
 * the callers hand the list on whole.
 */
class JiraProjectListData
