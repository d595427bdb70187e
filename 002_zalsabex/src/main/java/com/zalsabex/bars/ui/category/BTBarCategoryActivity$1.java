/*
 * Declares an empty class with no fields or methods.
 */
package com.zalsabex.bars.ui.category;

class BTBarCategoryActivity$1 {}
