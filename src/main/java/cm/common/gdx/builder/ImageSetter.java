/*
 * Lets an object accept an image by name. Static helpers apply a name only when the target
 * implements ImageSetter, and report whether they did.
 */
package cm.common.gdx.builder;

import com.badlogic.gdx.scenes.scene2d.b;
import com.badlogic.gdx.scenes.scene2d.ui.e;

public interface ImageSetter {
    void setImage(String image);

    static boolean applyImage(String image, Object actor) { return ImageSetters.applyImage(image, actor); }

    public static final class ImageSetters {

        /**
         * Any other target is left alone and the method returns false, so callers decide whether
         * that counts as an error.
         */
        public static boolean applyImage(String image, Object actor) {
            if (actor instanceof ImageSetter) {
                ((ImageSetter) actor).setImage(image);
                return true;
            }
            return false;
        }

        /**
         * Copies the d_5 name of an e source onto the target. Other sources do nothing, and the
         * boolean from applyImage is dropped.
         */
        public static void applyImageTo(b source, Object target) {
            if (source instanceof e) {
                applyImage(((e) source).d_5, target);
            }
        }

    }
}
