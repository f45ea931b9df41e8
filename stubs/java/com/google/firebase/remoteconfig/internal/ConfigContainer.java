// Stand-in for a Firebase Remote Config internal class: the type of a cached config (no members are called).
package com.google.firebase.remoteconfig.internal;

public class ConfigContainer {
}
