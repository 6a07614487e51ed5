// Stand-in for Firebase Remote Config's FirebaseRemoteConfig, with a local file as the config
// server: fetchAndActivate activates the key/values of the properties file named by the Java
// system property "remoteconfig.file", and fails, as offline, when none is set or it can't be
// read. Values not activated read as Firebase's defaults ("" and false).
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Properties;

public class FirebaseRemoteConfig {

    /** The Java system property naming the config file. */
    private static final String CONFIG_FILE_PROPERTY = "remoteconfig.file";

    private static FirebaseRemoteConfig instance;

    private Properties activated = new Properties();

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** The file is read on every fetch, so no fetch interval applies. */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /**
     * Succeeds with true when the file's values differ from those active before. Listeners added
     * without an executor run on the main thread.
     */
    public Task<Boolean> fetchAndActivate() {
        String path = System.getProperty(CONFIG_FILE_PROPERTY);
        if (path == null || path.isEmpty()) {
            return Tasks.forException(new IOException("No " + CONFIG_FILE_PROPERTY + " set: offline"));
        }
        Properties fetched = new Properties();
        try (Reader reader = new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8)) {
            fetched.load(reader);
        } catch (IOException e) {
            return Tasks.forException(e);
        }
        boolean changed = !fetched.equals(activated);
        activated = fetched;
        return Tasks.forResult(changed);
    }

    public String getString(String key) {
        return activated.getProperty(key, "");
    }

    /** "true", "1", "yes" and "on" (any case) read as true; anything else as false. */
    public boolean getBoolean(String key) {
        switch (getString(key).trim().toLowerCase(Locale.ROOT)) {
            case "true":
            case "1":
            case "yes":
            case "on":
                return true;
            default:
                return false;
        }
    }
}
