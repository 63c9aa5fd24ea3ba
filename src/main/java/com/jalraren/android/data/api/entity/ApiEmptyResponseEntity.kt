/*
 * Has no properties, so Gson drops every field of a JSON object parsed into it.
 */
package com.jalraren.android.data.api.entity

class ApiEmptyResponseEntity
