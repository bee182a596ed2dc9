// Stand-in for Spine's SkeletonData under its plain name: the type SkeletonJson reads; one with l.
package com.esotericsoftware.spine;

public class SkeletonData extends l {
}
