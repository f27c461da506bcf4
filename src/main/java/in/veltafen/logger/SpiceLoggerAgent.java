package in.veltafen.logger;

/**
 * Static-only event logger: every event gets the next eventId and the sessionId and AB tag set in
 * init, so init must run before any log call.
 */
public class SpiceLoggerAgent implements LoggerConstant {
	
	static int eventId ;
    static int sessionId ;

    static PlatformDependencies platformData ;
    static String[] powersAvailable;

    public static StoreInterface store ;

    static String AB_TAG = "DEFAULT";

    // Keeps record of last notification clicked
    static String notifClicked = null;
    // Keeps record of notification clicked time
    static long notifClickTime = 0;
    // Keeps record of last time app was LAUNCHED
    static long launchTime = 0;
    /**
     * Records the click so that later launch and game-play events within an hour carry this
     * notification type as LAUNCH_REASON.
     */
    public static void internalLogNotifClicked(String notifType) {
        notifClicked = notifType;
        notifClickTime = System.currentTimeMillis();
        LoggingProps _props = getNewLoggingProps(platformData, LOG_NAME_NOTIFICATION);
        _props.addProperty(PARAM_NOTIF_LOG_NOTIF_TYPE, notifType);
        _props.addProperty(PARAM_NOTIF_LOG_ACTION, PARAM_NOTIF_LOG_ACTION_CLICKED);
        logEvent(_props);
    }

    public static void internalLogNotifSent(String notifType) {
        LoggingProps _props = getNewLoggingProps(platformData, LOG_NAME_NOTIFICATION);
        _props.addProperty(PARAM_NOTIF_LOG_NOTIF_TYPE, notifType);
        _props.addProperty(PARAM_NOTIF_LOG_ACTION, PARAM_NOTIF_LOG_ACTION_SENT);
        logEvent(_props);
    }

    public static void internalLogNotifReceived(String notifType) {
        LoggingProps _props = getNewLoggingProps(platformData, LOG_NAME_NOTIFICATION);
        _props.addProperty(PARAM_NOTIF_LOG_NOTIF_TYPE, notifType);
        _props.addProperty(PARAM_NOTIF_LOG_ACTION, PARAM_NOTIF_LOG_ACTION_REC);
        logEvent(_props);
    }

    /**
     * <p>Call this method on start of application, pass on the parameters required</p>
     */
    public static void init(PlatformDependencies platform, StoreInterface _store, String... _powersAvailable) {
        initPlatform(platform);
        store = _store;
        eventId = 1;
        initSessionId(platform);
        powersAvailable = _powersAvailable;
        AB_TAG = store.getABTag();
    }

    /**
     * Reads the launch reason now, so a notification click must be logged before this call to
     * count.
     */
    public static void appLaunched() {
        launchTime = System.currentTimeMillis();
        logCustomEvent(EVENT_APP_LAUNCHED, getlaunchReason());
    }

    /**
     * Logs the session length in whole seconds since appLaunched; values of 0 or of an hour or
     * more are dropped, which also covers appLaunched never having run (launchTime 0).
     */
    public static void appExit() {
        // Difference in seconds
        long diffTime = (System.currentTimeMillis() - launchTime)/1000;
        if (diffTime > 0 && diffTime < 60*60) {
            logCustomEvent(GAME_EXIT, ""+diffTime);
        }
    }

    private static void initPlatform(PlatformDependencies platform) {
        platformData = platform;
    }

    /**
     * <p>Call this method on starting of a mode, pass the corresponding parameters.</p>
     *
     * @param action 			Start action of the game
     * @param mode 				Game Mode Name
     * @param modeData 			Extra Information about the mode, like DaysChallenge-No, MultiplayerGameId etc..
     * @param category  		Category of the game
     * @param level     		Level name
     * @param levelData 		Extra Information about the level
     * @param sound     		Is sound ON/OFF
     * @param language  		Language of the level/game
     * @param  content          Ex. image lookup, definition, etc.
     * @param  contentMeta      Meta data regarding content
     * @param puzzleIdentifier  Puzzle identification string (or words), generally used in quiz
     */
    public static void logGameStart(Action action,String mode, String modeData, String category, String level, String levelData, boolean sound, String language, String content, String contentMeta, String puzzleIdentifier) {
        // Start events always send 0 duration, score and moves and no powers.
        logGamePlay(action, null, mode, category, level, 0, 0, sound, null, levelData, modeData, content, contentMeta,puzzleIdentifier, 0, language);
    }

    /**
     * <p>Call this method on ending of a mode, pass the corresponding parameters.</p>
     *
     * @param action    End action of the game
     * @param reason    Reason for ending of the game, i.e. Normal, Quit, Winner etc
     * @param mode      Game Mode Name
     * @param modeData 	Extra Information about the mode, like DaysChallenge-No, MultiplayerGameId etc..
     * @param category  Category of the game
     * @param level     Level name
     * @param levelData Extra Information about the level
     * @param content   Ex. image lookup, definition, etc.
     * @param contentMeta Meta data regarding content
     * @param puzzleIdentifier  Puzzle identification string (or words), generally used in quiz
     * @param powers    Powers used in the level
     * @param moves     How many moves did he make during the level
     * @param duration  Time taken to complete level
     * @param score     Score of level
     */
    public static void logGameEnd(Action action, String reason, String mode, String modeData, String category, String level, String levelData, int duration, int score, int[] powers, String content, String contentMeta, String puzzleIdentifier, int moves) {
        // End events always report sound as OFF.
        logGamePlay(action, reason, mode, category, level, duration, score, false, powers, levelData, modeData, content, contentMeta, puzzleIdentifier, moves, platformData.getLanguage());
    }

    /**
     * Call this method on starting of Days Challenge.
     * @param action Start action of Days Challenge
     * @param challenge_id   "DaysChallenge_NO" value
     * @param language  Language of the challenge
     * @param  content          Ex. image lookup, definition, etc.
     * @param  contentMeta      Meta data regarding content
     * @param puzzleIdentifier  Puzzle identification string (or words), generally used in quiz
     */
    public static void logChallengeStart(Action action, String challenge_id, String category, boolean sound,String language,String content, String contentMeta,String puzzleIdentifier) {
        logGamePlay(action, null, GAMEPLAY_MODE_CHALLENGE, category, challenge_id, 0, 0, sound, null, null, null,content,contentMeta,puzzleIdentifier, 0, language);
    }

    /**
     * Call this method on end of Days Challenge.
     * @param action End action of Days Challenge
     * @param reason Reason to end
     * @param challenge_id   "DaysChallenge_NO" value
     * @param numberOfWordsPlayed Number of words played
     * @param challengeDuration Duration of the challenge
     * @param score Score in the Challenge
     * @param  content          Ex. image lookup, definition, etc.
     * @param  contentMeta      Meta data regarding content
     * @param puzzleIdentifier  Puzzle identification string (or words), generally used in quiz
     * @param powers Powers used during the challenge
     */
    public static void logChallengeEnd(Action action, String reason, String challenge_id, String category, String numberOfWordsPlayed, int challengeDuration, int score, int[] powers, String content, String contentMeta, String puzzleIdentifier, int moves) {
        logGamePlay(action, reason, GAMEPLAY_MODE_CHALLENGE, category, challenge_id, challengeDuration, score, false, powers, numberOfWordsPlayed, null,content,contentMeta, puzzleIdentifier, moves, platformData.getLanguage());
    }

    /**
     * PRIVATE method. Do not call this method, outside logger. Described below
     * <p><b>This function is used to log every game mode</b>
     * Do not have any keys (or values), keep them empty and null, if not required
     *
     * @param action         Start/End action of mode
     * @param reason         Reason to end
     * @param mode           Game Mode Name
     * @param category       Category of the game
     * @param level          Level name
     * @param duration       How much time in level/mode
     * @param score          Score in Mode/Level
     * @param sound          Is sound ON/OFF
     * @param powers         Array of number of powers
     * @param levelData      Extra Information about the level
     * @param modeData       Extra Information about the mode, like DaysChallenge-No, MultiplayerGameId etc..
     * @param content        Ex. image lookup, definition, etc.
     * @param contentMeta    Meta data regarding content
     * @param puzzleIdentifier Puzzle identification string (or words), generally used in quiz
     * @param moves          Move in game
     * @param language       Language of the level/game; end events pass the platform language
     */
    private static void logGamePlay(Action action, String reason, String mode, String category, String level, int duration, int score, boolean sound, int[] powers, String levelData, String modeData, String content, String contentMeta, String puzzleIdentifier, int moves, String language) {
        // Every game-play event carries the full key set; parameters not given by the caller are
        // sent as null or 0.
        LoggingProps _props = getNewLoggingProps(platformData, GAMEPLAY_EVENT_NAME);
        // action must not be null or this throws NullPointerException.
        _props.addProperty(GAMEPLAY_ACTION_PROPS_ID, action.toString());
        _props.addProperty(GAMEPLAY_REASON_PROPS_ID, reason);
        _props.addProperty(GAMEPLAY_MODE_PROPS_ID, mode);
        _props.addProperty(GAMEPLAY_MODEDATA_PROPS_ID, modeData);
        _props.addProperty(GAMEPLAY_CATEGORY_PROPS_ID, category);
        _props.addProperty(GAMEPLAY_LEVEL_PROPS_ID, level);
        _props.addProperty(GAMEPLAY_LEVELDATA_PROPS_ID, levelData);
        _props.addProperty(GAMEPLAY_DURATION_PROPS_ID, duration);
        _props.addProperty(GAMEPLAY_SCORE_PROPS_ID, score);
        addPowers(powers, _props);
        _props.addProperty(GAMEPLAY_SOUND_PROPS_ID, (sound) ? SOUND_ON : SOUND_OFF);
        _props.addProperty(GAMEPLAY_LANGUAGE_PROPS_ID, language);
        _props.addProperty(GAMEPLAY_LAUNCH_REASON, getlaunchReason());
        _props.addProperty(GAMEPLAY_CONTENT, content);
        _props.addProperty(GAMEPLAY_CONTENT_META, contentMeta);
        _props.addProperty(GAMEPLAY_PUZZLE_IDENTIFIER, puzzleIdentifier);
        _props.addProperty(GAMEPLAY_MOVES, moves);
        logEvent(_props);
    }

    /**
     * Reports the last clicked notification type as launch reason only within one hour of the
     * click; after that the notification is cleared so later calls return "" too.
     */
    private static String getlaunchReason() {
        String reason;
        if (notifClicked == null) {
            reason = "";
        } else {
            long curr = System.currentTimeMillis();
            // 60*60*1000 = 3,600,000 ms, i.e. one hour since the click.
            if (curr-notifClickTime > (60*60*1000)) {
                System.out.println("Curr: "+curr+" : notifClickTime: "+notifClickTime);
                notifClicked = null;
                reason = "";
            } else {
                reason = notifClicked;
            }
        }
        return reason;
    }

    /**
     * Emits two parallel comma lists, one of power names and one of counts, matched by index
     * against powersAvailable set in init.
     */
    private static void addPowers(int[] powers, LoggingProps _props) {
        // A null or empty powers array still writes both keys, with null values.
        if (powers != null && powers.length != 0) {
            String _powerKeys = "";
            String _powerValues = "";
            // Loops over powersAvailable, not powers, so powers must hold at least as many entries
            // as were passed to init or this throws ArrayIndexOutOfBoundsException; extra entries
            // are ignored. With names {"HINT","SKIP"} and powers {3,0} the output is "HINT,SKIP"
            // and "3,0".
            for (int index = 0; index < powersAvailable.length; index++) {
                if (index != 0) {
                    _powerKeys += ",";
                    _powerValues += ",";
                }
                _powerKeys += powersAvailable[index];
                _powerValues += powers[index];
            }
            _props.addProperty(GAMEPLAY_POWERS_PROPS_ID, _powerKeys);
            _props.addProperty(GAMEPLAY_POWERSCOUNT_PROPS_ID, _powerValues);
        } else {
            _props.addProperty(GAMEPLAY_POWERS_PROPS_ID, null);
            _props.addProperty(GAMEPLAY_POWERSCOUNT_PROPS_ID, null);
        }
    }

    /**
     * Call this method on when Game settings are changed
     *
     * @param notificationStatus Is Notification service ON/OFF
     */
    public static void logSettings(boolean notificationStatus) {
        logSettings(notificationStatus, false, false);
    }

    /**
     * Call this method on when Game settings are changed
     *
     * @param notificationStatus Is Notification service ON/OFF
     * @param bgMusicStatus      Is Background Music ON/OFF
     */
    public static void logSettings(boolean notificationStatus, boolean bgMusicStatus) {
        logSettings(notificationStatus, bgMusicStatus, false);
    }

    /**
     * Call this method on when Game settings are changed
     *
     * @param notificationStatus Is Notification service ON/OFF
     * @param bgMusicStatus      Is Background Music ON/OFF
     * @param pushSettingStatus  Is Push notification ON/OFF
     */
    public static void logSettings(boolean notificationStatus, boolean bgMusicStatus, boolean pushSettingStatus) {
        LoggingProps _props = getNewLoggingProps(platformData, SETTINGS_EVENT_NAME);
        String nStatus = "OFF";
        if (notificationStatus) {
            nStatus = "ON";
        }
        String bgmStatus = "OFF";
        if (bgMusicStatus) {
            bgmStatus = "ON";
        }
        String pStatus = "OFF";
        if (pushSettingStatus) {
            pStatus = "ON";
        }
        _props.addProperty(SETTINGS_NOTIFICATION_PROPS_ID, nStatus);
        _props.addProperty(SETTINGS_BGMUSIC_PROPS_ID, bgmStatus);
        _props.addProperty(SETTINGS_PUSH_PROPS_ID, pStatus);
        logEvent(_props);
    }

    /**
     * <p>Call this method on when Screen transitions are made</p>
     * @param currentScreen Name of the current/Launching screen
     * @param lastScreen    Name of the last screen as identified by developer
     */
    public static void logScreenEvent(String currentScreen, String lastScreen) {
        LoggingProps _props = getNewLoggingProps(platformData, SCREEN_EVENT_NAME);
        _props.addProperty(SCREEN_CURRENT_PROPS_ID, currentScreen);
        _props.addProperty(SCREEN_PREV_PROPS_ID, lastScreen);
        logEvent(_props);
    }

    /**
     * <p>Logging an event if not shown by other logging functions</p>
     * @param eventName Identified developer name for event
     * @param eventData Extra information about event
     */
    public static void logCustomEvent(String eventName, String eventData) {
        LoggingProps _props = getNewLoggingProps(platformData, CUSTOMEVENT_EVENT_NAME);
        _props.addProperty(CUSTOMEVENT_NAME_PROPS_ID, eventName);
        _props.addProperty(CUSTOMEVENT_DATA_PROPS_ID, eventData);
        logEvent(_props);
    }

    /**
     * <p>Log achievements like novice, coin collector, etc... add necessary identifiers in DATA</p>
     * @param achievementName Name of achievements/tags/trophy etc
     * @param achievementData Extra information about event, any identifiers etc
     */
    public static void logAchivement(String achievementName, String achievementData) {
        LoggingProps _props = getNewLoggingProps(platformData, ACHIEVEMENT_EVENT_NAME);
        _props.addProperty(ACHIEVEMENT_NAME_PROPS_ID, achievementName);
        _props.addProperty(ACHIEVEMENT_DATA_PROPS_ID, achievementData);
        logEvent(_props);
    }

    /**
     * Every call consumes one eventId, including events built but not sent, so ids increase by one
     * per event within a run and restart at 1 on init.
     */
    private static LoggingProps getNewLoggingProps(PlatformDependencies platform, String logName) {
        LoggingProps props = new LoggingProps(platform, logName, platform.getServerUrl(), eventId, sessionId, AB_TAG);
        eventId++;
        return props;
    }


    /**
     * The serialized props are handed to LogWorker as a single string.
     */
    private static void logEvent(LoggingProps props) {
        LogWorker.log(props.toString());
    }

    /**
     * Reads the stored counter for this app version (1 when absent) and stores the next value, so
     * each init gives a new session id and the count restarts when the app version changes.
     */
    private static void initSessionId(PlatformDependencies platform) {
        sessionId = store.getInteger("SESSION_" + platform.appVersion(), 1);
        store.setInteger("SESSION_" + platform.appVersion(), (sessionId + 1));
    }
}
