/*
 * Holds a mutable heat value with fixed max and min bounds; increment and decrement change it by
 * one.
 */
package com.jalraren.android.domain.entity.diff

import com.jalraren.android.ui.adapter.base.BaseItem

data class HeatDetailsEntity(var heat: Float, val maxHeat: Int, val minHeat: Int) : BaseItem {


   fun increment() {
       heat+=1
   }

   fun decrement() {
       heat-=1
   }

   override fun isItemTheSame(newItem: BaseItem): Boolean {
       if (newItem !is HeatDetailsEntity) {
           return false
       }
       // Matching uses only heat, so 21.0 and 21.0 match whatever maxHeat and minHeat hold.
       return heat == newItem.heat
   }
}
