/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package com.quanetia.android.readme;

public class doc {
}
