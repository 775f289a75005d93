// Stand-in for the AIHelp SDK (net.aihelp:android-aihelp-aar): net.aihelp.config.enums.ConversationIntent.
package net.aihelp.config.enums;

public enum ConversationIntent {
    BOT_SUPPORT
}
