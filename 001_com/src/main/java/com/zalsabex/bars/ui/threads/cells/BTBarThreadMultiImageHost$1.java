/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.zalsabex.bars.ui.threads.cells;

class BTBarThreadMultiImageHost$1
{
}
