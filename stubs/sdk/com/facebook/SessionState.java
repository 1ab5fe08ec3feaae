// Stand-in for the Facebook SDK's session states (a social sign-in service is not rebuilt here).
package com.facebook;

/**
 * Only CREATED, whereas the SDK also has opening, opened and closed states.
 */
public enum SessionState { CREATED }
