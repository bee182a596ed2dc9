// Stand-in for the Facebook SDK's log behaviours (plain stand-in: no Facebook service).
package com.facebook;

public enum LoggingBehavior { DEVELOPER_ERRORS }
