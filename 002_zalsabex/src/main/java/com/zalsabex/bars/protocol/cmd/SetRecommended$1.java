/*
 * Declares an empty package-private class that has no members at all.
 */
package com.zalsabex.bars.protocol.cmd;

class SetRecommended$1 {
}
