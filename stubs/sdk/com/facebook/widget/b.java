// Stand-in for the Facebook SDK's dialog callback (a social sign-in service is not rebuilt here).
package com.facebook.widget;

public interface b {

    /** The share ended in an error. */
    void a(Exception exception);
}
