// Stand-in for the game's Facebook extension: which permissions a sign-in asks for.
package com.telrilin.gdxfacebook.core;

public enum SignInMode { READ, PUBLISH }
