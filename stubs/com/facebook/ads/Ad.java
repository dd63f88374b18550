// Stand-in for the Audience Network SDK's Ad: what every ad listener callback is handed.
package com.facebook.ads;

public interface Ad {
}
