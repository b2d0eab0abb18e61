package androidx.navigation.common;

public final class R {

    private R() {
    }

    public static final class attr {

        public static int action = 2130968576;
        public static int argType = 2130968636;
        public static int destination = 2130968881;
        public static int enterAnim = 2130968925;
        public static int exitAnim = 2130968933;
        public static int launchSingleTop = 2130969077;
        public static int mimeType = 2130969210;
        public static int nullable = 2130969254;
        public static int popEnterAnim = 2130969294;
        public static int popExitAnim = 2130969295;
        public static int popUpTo = 2130969296;
        public static int popUpToInclusive = 2130969297;
        public static int popUpToSaveState = 2130969298;
        public static int restoreState = 2130969324;
        public static int route = 2130969329;
        public static int startDestination = 2130969380;
        public static int uri = 2130969538;

        private attr(){}

    }

    public static final class styleable {

        public static int NavAction_android_id = 0;
        public static int NavAction_destination = 1;
        public static int NavAction_enterAnim = 2;
        public static int NavAction_exitAnim = 3;
        public static int NavAction_launchSingleTop = 4;
        public static int NavAction_popEnterAnim = 5;
        public static int NavAction_popExitAnim = 6;
        public static int NavAction_popUpTo = 7;
        public static int NavAction_popUpToInclusive = 8;
        public static int NavAction_popUpToSaveState = 9;
        public static int NavAction_restoreState = 10;

        public static int NavArgument_android_defaultValue = 1;
        public static int NavArgument_android_name = 0;
        public static int NavArgument_argType = 2;
        public static int NavArgument_nullable = 3;

        public static int NavDeepLink_action = 1;
        public static int NavDeepLink_android_autoVerify = 0;
        public static int NavDeepLink_mimeType = 2;
        public static int NavDeepLink_uri = 3;

        public static int NavGraphNavigator_startDestination = 0;

        public static int Navigator_android_id = 1;
        public static int Navigator_android_label = 0;
        public static int Navigator_route = 2;

        public static int[] NavAction = {
                16842960, 2130968881, 2130968925, 2130968933,
                2130969077, 2130969294, 2130969295, 2130969296,
                2130969297, 2130969298, 2130969324
        };

        public static int[] NavArgument = {
                16842755, 16843245, 2130968636, 2130969254
        };

        public static int[] NavDeepLink = {
                16844014, 2130968576, 2130969210, 2130969538
        };

        public static int[] NavGraphNavigator = {
                2130969380
        };

        public static int[] Navigator = {
                16842753, 16842960, 2130969329
        };

        private styleable() {
        }
    }
}
