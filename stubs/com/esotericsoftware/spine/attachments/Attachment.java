// Stand-in for Spine's attachments.Attachment under its plain name: what a skin puts in a slot. Every
// attachment is a b.
package com.esotericsoftware.spine.attachments;

public abstract class Attachment {
}
