package com.zalsabex.chat.processor2;

import java.util.HashSet;

/**
 * A plain HashSet<Integer> that adds nothing. It holds ErrorInfoHandler's login-failure codes.
 */
final class ErrorCodeSet extends HashSet<Integer>
{
}
