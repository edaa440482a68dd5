/*
 * Stores one purchase status Int in a process-wide companion field, starting at 0, with a getter
 * and a setter.
 */
package com.mineto.gpscamera.purchase.Util

class purchase {
    companion object{
        private var isPurchase = 0;

        fun isPurchase(): Int {
            return isPurchase
        }

        fun setPurchase(isPurchase: Int) {
            Companion.isPurchase = isPurchase
        }
    }
}
