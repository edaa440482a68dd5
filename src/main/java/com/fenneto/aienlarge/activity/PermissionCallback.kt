/*
 * Declares two callbacks: one for permissions granted, one for a denial.
 */
package com.fenneto.aienlarge.activity

interface PermissionCallback {
    fun onPermissionsGranted()
    fun onPermissionDenied()
}
