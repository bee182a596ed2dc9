package cm.common.gdx.api.bundle;

import com.badlogic.gdx.utils.aj;
import com.badlogic.gdx.utils.v;

import java.io.BufferedReader;
import java.io.Reader;

public final class PropertiesParser {
public static v<String, String> load(com.badlogic.gdx.c.a fileHandle) {
   v<String, String> properties = null;
   Reader reader = null;
   try {
      properties = new v<>();

      // The Reader returned here is read through the BufferedReader below and is passed to aj.a
      // from the finally block.
      reader = (fileHandle.c("UTF-8"));

      // state: 0 normal, 1 after backslash, 2 unicode escape, 3 escaped CR,
      // 4 key ended by whitespace, 5 skipping leading whitespace
      char[] originalBuf, buf = new char[40];
      int pos = 0, off = 0;
      int c, uniValue = 0;
      BufferedReader bf = new BufferedReader(reader);
      boolean firstLine = true;
      // limit is the index in buf where the key ends, or -1 until a separator or key-ending
      // whitespace is seen. firstLine stays true until a character is stored on the current line,
      // so '#' after leading whitespace still starts a comment.
      int state = 0, limit = -1;
      while ((c = bf.read()) != -1) {
         char character = (char) c;

         // Doubling makes room for the store below: 40 slots become 80 once a line reaches 40
         // characters.
         if (pos == buf.length) {
            originalBuf = buf;
            buf = new char[originalBuf.length * 2];
            System.arraycopy(originalBuf, 0, buf, 0, pos);
         }

         if (state == 2) {
            int value = Character.digit(character, 16);
            if (value >= 0) {
               uniValue = (uniValue << 4) + value;
               off++;
               if (off < 4) {
                  continue;
               }
            } else if (off <= 4) {
               throw new IllegalArgumentException("Invalid Unicode sequence: illegal character");
            }
            buf[pos++] = (char) uniValue;
            if (c != '\n') {
               state = 0;
               continue;
            }
            state = 0;
         }
         if (state == 1) {
            state = 0;
            switch (character) {
            case 'u':
               uniValue = 0;
               off = 0;
               state = 2;
               continue;
            case 'b':
               character = '\b';
               break;

            case 'f':
               character = '\f';
               break;

            case 't':
               character = '\t';
               break;

            case 'n':
               character = '\n';
               break;

            case 'r':
               character = '\r';
               break;

            case '\n':
               state = 5;
               continue;

            // A CR after the backslash waits in state 3 so that an LF following it is absorbed
            // into the same continuation.
            case '\r':
               state = 3;
               continue;
            }

            if (state == 4) {
               state = 0;
               limit = pos;
            }
            buf[pos++] = character;
            firstLine = false;
         } else {

            switch (character) {
            case '!':
            case '#':
               // Only at the start of a line is the rest of it, up to CR or LF, skipped; firstLine
               // stays true for the next line. Elsewhere the character is stored like any other.
               if (firstLine) {
                  while ((c = bf.read()) != -1) {
                     character = (char) c;

                     if (character == '\r' || character == '\n') break;
                  }
                  continue;
               }

               break;
            case ':':
            case '=':
               // The first ':' or '=' ends the key and is not stored. Later ones become part of
               // the value, so "a=b=c" gives key "a" and value "b=c".
               if (limit == -1) {
                  limit = pos;
                  state = 0;
                  continue;
               }
               break;

            case '\\':
               if (state == 4) {
                  limit = pos;
               }
               state = 1;
               continue;
            case '\n':
               // An LF after an escaped CR completes a CRLF continuation; any other LF falls
               // through to end the line like CR.
               if (state == 3) {
                  state = 5;
                  break;
               }
            case '\r':
               // A line is recorded if it held characters or was only a separator (limit 0). With
               // no separator, the whole line is the key and the value is empty. In CRLF, the CR
               // ends the line, so the LF finds pos 0 and is dropped.
               if (pos > 0 || (pos == 0 && limit == 0)) {
                  if (limit == -1) {
                     limit = pos;
                  }
                  String key = new String(buf, 0, pos);
                  properties.a(key.substring(0, limit), key.substring(limit));
               }
               pos = 0;
               limit = -1;
               firstLine = true;
               state = 0;
               break;

            default:
               break;
            }

            // Whitespace is skipped at the line start, right after the separator and during a
            // continuation. Tracing "key = value": the first space sets state 4, '=' sets limit to
            // 3, and the next space is skipped at pos 3, giving key "key" and value "value".
            if (Character.isSpace(character)) {
               if (state == 3) {
                  state = 5;
               }
               if (pos != 0 && pos != limit && state != 5) {
                  if (limit == -1) {
                     state = 4;
                     continue;
                  }
               } else {
                  continue;
               }
            }

            if (state == 5 || state == 3) {
               state = 0;
            }

            // A non-space character after key-ending whitespace, with no separator seen, starts
            // the value here, so "key value" splits at index 3.
            if (state == 4) {
               state = 0;
               limit = pos;
            }
            buf[pos++] = character;
            firstLine = false;
         }
      }

      if (state == 2 && off <= 4) throw new IllegalArgumentException("Invalid Unicode sequence: expected format \\uxxxx");

      // The last line may lack a terminator, so it is recorded here in the same way.
      if (limit == -1 && pos > 0) {
         limit = pos;
      }

      if (limit >= 0) {
         String key = new String(buf, 0, pos);
         String propKey = key.substring(0, limit);
         String propValue = key.substring(limit);
         // A backslash as the very last character leaves state 1, and a NUL character is then
         // appended to the value.
         if (state == 1) {
            propValue += "\0";
         }
         properties.a(propKey, propValue);
      }
   } catch (Exception exception) {
      // Any exception, including the two thrown above, discards the pairs already parsed.
      properties = new v<String, String>();
   } finally {
      // This runs on every exit path; reader is still null if fileHandle.c threw.
      aj.a(reader);
   }

   return properties;
}
}
