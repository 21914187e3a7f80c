// Stands in for Mapbox's Icon under its obfuscated name annotations.e_2; every e_2 is an Icon.
package com.mapbox.mapboxsdk.annotations;

public class e_2 extends Icon {
}
