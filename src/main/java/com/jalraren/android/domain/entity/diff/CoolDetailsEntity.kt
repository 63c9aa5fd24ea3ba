/*
 * Holds a mutable cool value with fixed max and min bounds; increment and decrement change it by
 * one.
 */
package com.jalraren.android.domain.entity.diff

import com.jalraren.android.ui.adapter.base.BaseItem

data class CoolDetailsEntity(var cool: Float, val maxCool: Int, val minCool: Int) : BaseItem {


   fun increment() {
       cool+=1
   }

   fun decrement() {
       cool-=1
   }

   override fun isItemTheSame(newItem: BaseItem): Boolean {
       if (newItem !is CoolDetailsEntity) {
           return false
       }
       // Matching uses only cool, so 21.0 and 21.0 match whatever maxCool and minCool hold.
       return cool == newItem.cool
   }
}
