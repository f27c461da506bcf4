/*
 * Holds the string constants for event logging: event names, property keys and a few fixed values,
 * grouped by area. The areas are gameplay, config status, screen changes, notifications,
 * achievements, settings and custom events. Every value is upper case. This matters because
 * LoggingProps.addProperty upper-cases string values but stores keys unchanged, so these strings
 * come out the same either way. No methods are declared.
 */
package in.veltafen.logger;

/**
 * Interface fields are implicitly public, static and final, so fields declared with fewer
 * modifiers here are still shared compile-time constants.
 */
public interface LoggerConstant {
    final String GAME_START_EVENT = "GAME_START";
    final String GAME_LOOSE_EVENT = "GAME_LOOSE";
    final String GAME_LEVEL_NUMBER = "GAME_LEVEL";
    final String GAME_LOOSE_BY = "DEFEATED_BY";
    /**
     * Ends in an underscore so an appended suffix stays separate; for example, appending "WIN"
     * gives "GAME_END_WIN".
     */
    final String GAME_END_EVENT_PREFIX = "GAME_END_";
    final String GAME_END_WIN = "GAME_WIN";
    final String GAME_END_LOSE = "LOSE";
    final String GAME_END_QUIT = "GAME_QUIT";
    final String GAME_EXIT = "GAME_EXIT";
    final String GAME_END_REPLAY = "GAME_REPLAY";
    final String GAME_DISTANCE_COVERED_PREFIX = "DISTANCE_COVERED_";
    final String GAME_END_STATUS = "END_BY";
    final String GAME_TOTAL_TIME_USED = "TOTAL_TIME_USED";
    final String SCORE_EARNED = "TOTAL_SCORE";
    final String GAME_TOTAL_BOOSTER_EARNED = "TOTAL_BOOSTER";
    final String POWER_UPS_PREFIX = "BOOSTER_";
    /**
     * Has the same value as POWER_UPS_PREFIX, so keys built from either prefix with the same
     * suffix are identical strings.
     */
    final String SCORING_ELEMENTS_PREFIX = "BOOSTER_";
    final String TOTAL_ACHIVEMENT = "TOTAL_ACHIEVEMENT";
    final String UNIQUE_PREFIX = "UNIQUE_";
    /**
     * Already upper case, so the upper-casing in LoggingProps.verifyData leaves these two values
     * unchanged.
     */
    final String SOUND_ON = "ON";
    final String SOUND_OFF = "OFF";
    /*
    ====================================================Game Play Logging======================================================================
     */
    final public String GAMEPLAY_EVENT_NAME="LOG_GAME_PLAY";

    /**
     * Property keys for the LOG_GAME_PLAY group declared just above; they name entries, not
     * events.
     */
    final public String GAMEPLAY_SCORE_PROPS_ID="SCORE";
    final public String GAMEPLAY_ACTION_PROPS_ID="ACTION";
    final public String GAMEPLAY_SOUND_PROPS_ID="SOUND";
    final public String GAMEPLAY_LEVEL_PROPS_ID="LEVEL";
    final public String GAMEPLAY_CATEGORY_PROPS_ID="CATEGORY";

    final public String GAMEPLAY_POWERS_PROPS_ID="POWERS";
    final public String GAMEPLAY_DURATION_PROPS_ID="DURATION";

    final public String GAMEPLAY_MOVES = "MOVES";
    final public String GAMEPLAY_MODE_PROPS_ID="MODE";

    final public String GAMEPLAY_MODE_CHALLENGE ="CHALLENGE";

    final public String GAMEPLAY_CONTENT = "CONTENT";
    final public String GAMEPLAY_CONTENT_META = "CONTENT_META";

    final public String GAMEPLAY_PUZZLE_IDENTIFIER ="PUZZLE_IDENTIFIER";

    final public String GAMEPLAY_REASON_PROPS_ID="REASON";
    /**
     * Has no final modifier, yet as an interface field it is still a constant.
     */
    public String GAMEPLAY_LAUNCH_REASON= "LAUNCH_REASON";

    final public String GAMEPLAY_LEVELDATA_PROPS_ID="LEVEL_DATA";
    final public String GAMEPLAY_MODEDATA_PROPS_ID="MODE_DATA";
    final public String GAMEPLAY_LANGUAGE_PROPS_ID="LANG";
    final public String GAMEPLAY_POWERSCOUNT_PROPS_ID="POWERS_COUNT";

    //==================================================End of Game Play Logging=================================================================
    // config vals
    public static final String CONFIG_LANGUAGE = "LANGUAGE";
    /**
     * CONFIG_SOUND_STATUS and GAMEPLAY_SOUND_PROPS_ID share the value "SOUND", so the same key
     * text appears in both groups.
     */
    public static final String CONFIG_STATUS_EVENT = "CONFIG_STATUS";
    public static final String CONFIG_SOUND_STATUS = "SOUND";
    /**
     * Declared without public, but interface fields are public anyway.
     */
    final static String EVENT_APP_LAUNCHED = "LAUNCHED";

    /*
    ====================================================Log Screen Changes============================================================

     */
    public static final String SCREEN_EVENT_NAME = "LOG_SCREEN";
    /**
     * SCREEN_NAME and SCREEN_DATA are the two keys for the LOG_SCREEN group above.
     */
    public static final String SCREEN_CURRENT_PROPS_ID = "SCREEN_NAME";// Screen Name
    public static final String SCREEN_PREV_PROPS_ID="SCREEN_DATA";

    /*
    ====================================================Screen Change End=============================================================

     */
    /*
    ===================================================Notification Record Starts==============================================================
     */
    public static final String LOG_NAME_NOTIFICATION = "LOG_NOTIFICATION";
    /**
     * Three notification event names, separate from the NOTIF_ACTION values further down.
     */
    public static final String NOTIFICATION_EVENT_RECIEVED="NOTIFICATION_RECIEVED";
    public static final String NOTIFICATION_EVENT_CLICKED="NOTIFICATION_CLICKED";
    public static final String NOTIFICATION_EVENT_GAMEPLAYED="NOTIFICATION_GAME_PLAYED";

    /**
     * The three constants after this key share its PARAM_NOTIF_LOG_ACTION_ prefix and hold
     * CLICKED, RECEIVED and SENT.
     */
    public static final String PARAM_NOTIF_LOG_ACTION = "NOTIF_ACTION";
    public static final String PARAM_NOTIF_LOG_ACTION_CLICKED="CLICKED";
    public static final String PARAM_NOTIF_LOG_ACTION_REC="RECEIVED";
    public static final String PARAM_NOTIF_LOG_ACTION_SENT="SENT";
    public static final String PARAM_NOTIF_LOG_NOTIF_TYPE="NOTIF_TYPE";

    /*
    ====================================================Achievement Logging============================================================

     */
    public static final String ACHIEVEMENT_EVENT_NAME = "LOG_ACHIEVEMENT";

    /**
     * ACH_NAME and ACH_DATA are the two keys for the LOG_ACHIEVEMENT group.
     */
    public static final String ACHIEVEMENT_NAME_PROPS_ID = "ACH_NAME"; // Achievement name
    public static final String ACHIEVEMENT_DATA_PROPS_ID = "ACH_DATA";
    

    /*
    ===================================================Achievement logging Ends==============================================================
     */
    /*
    ===================================================Settings Change Logging Starts======================================================
     */
    public static final String SETTINGS_EVENT_NAME = "LOG_SETTINGS";

    /**
     * Setting keys for the LOG_SETTINGS group; each starts with SETTING_.
     */
    public static final String SETTINGS_PUSH_PROPS_ID    =  "SETTING_PUSH";
    public static final String SETTINGS_NOTIFICATION_PROPS_ID = "SETTING_NOTIF";
    public static final String SETTINGS_BGMUSIC_PROPS_ID   = "SETTING_BGMUSIC";
    /*
    ===================================================Settings Change logging Ends======================================================
     */

    /*
    ===================================================Custom Event Logging Starts======================================================
     */
    public static final String CUSTOMEVENT_EVENT_NAME = "LOG_EVENT";

    /**
     * EVENT_NAME and EVENT_DATA are the two keys for the LOG_EVENT group.
     */
    public static final String CUSTOMEVENT_NAME_PROPS_ID    =  "EVENT_NAME";
    public static final String CUSTOMEVENT_DATA_PROPS_ID = "EVENT_DATA";

    /*
    ====================================================Server Related Code Starts======================================================
     */

    final static String SERVER_URL = "";
}
