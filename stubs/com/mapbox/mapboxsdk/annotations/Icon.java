// Stands in for Mapbox's com.mapbox.mapboxsdk.annotations.Icon: a marker image.
package com.mapbox.mapboxsdk.annotations;

public class Icon {
}
