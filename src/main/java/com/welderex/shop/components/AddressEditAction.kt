package com.welderex.shop.components

/**
 * 地址编辑操作类型
 */
enum class AddressEditAction { SELECT, EDIT, DELETE }
