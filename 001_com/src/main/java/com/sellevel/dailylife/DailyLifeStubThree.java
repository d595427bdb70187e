/*
 * Declares an empty package-private final class with no fields or methods.
 */
package com.sellevel.dailylife;

final class DailyLifeStubThree {}
