package com.mellemex.infoaditivos;

/**
 * Clase auxiliar en la que se definen las constantes para 
 * el modo debug.
 *
 */

public final class BuildConfig {
    public final static boolean DEBUG = true;

}
