// Stand-in for the User Messaging Platform SDK's FormError (never produced: no form is required).
package com.google.android.ump;

public class FormError {
}
