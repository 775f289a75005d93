// Stand-in for the AIHelp SDK (net.aihelp:android-aihelp-aar): net.aihelp.init.AIHelpSupport.
// The help center is an outside service: nothing is shown or sent. The last call of each kind is
// kept for tests (lastFaqConfig, lastUserConfig).
package net.aihelp.init;

import net.aihelp.config.FaqConfig;
import net.aihelp.config.UserConfig;

public class AIHelpSupport {
    public static volatile FaqConfig lastFaqConfig;
    public static volatile UserConfig lastUserConfig;

    public static void showAllFAQSections(FaqConfig faqConfig) {
        lastFaqConfig = faqConfig;
    }

    public static void updateUserInfo(UserConfig userConfig) {
        lastUserConfig = userConfig;
    }
}
