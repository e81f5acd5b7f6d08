package com.eq4096.up;

import android.app.Application;

/**
 * Empty subclass: adds no startup behaviour of its own beyond Application.
 */
public class GameApplication extends Application {
}
