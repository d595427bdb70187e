/*
 * Plain holder of look-around filter values; every field starts at -1.
 */
package com.veltenex.manager;

final class LookAroundSettings
{
    LookAroundSettings() { }
    
    public int gender = -1;

    public int ageMin = -1;

    public int ageMax = -1;

    public int relationship = -1;
}
