/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.zalsabex.bars.protocol.cmd;

class SetCategory$1 {
}
