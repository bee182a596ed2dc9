// Stand-in for the ironSource SDK's data of a successful rewarded video init (plain stand-in: no ad service).
package com.ironsource.sdk.data;

public final class InitSuccessData {
}
