package com.caltalia.kundlihindime2018;

public class ApiConfig {

    /**
     * Declared as Object, so callers must cast it to String.
     */
    public static final Object serverUrl = "http://server.example/alternate148275android.php";


}
