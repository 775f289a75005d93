// Stand-in for the AIHelp SDK (net.aihelp:android-aihelp-aar): net.aihelp.config.enums.ShowConversationMoment.
package net.aihelp.config.enums;

public enum ShowConversationMoment {
    ALWAYS
}
