/*
 * Holds the server address that StartActivity sends its app-list GET request to.
 */
package com.caltalia.kundlihindime2018;

public class ApiConfig {

    public static final String serverUrl = "http://server.example/alternate148275android.php";


}
