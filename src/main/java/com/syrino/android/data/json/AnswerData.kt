package com.syrino.android.data.json

/**
 * The server's answer to a member voting in a poll (the vote it recorded).
 */
class AnswerData : JsonData()
