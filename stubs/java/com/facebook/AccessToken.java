// Stand-in for the Facebook SDK's AccessToken: the token of the one local account (stubs/settings.json).
package com.facebook;

public class AccessToken {
}
