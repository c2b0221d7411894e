package app.ui.chat
