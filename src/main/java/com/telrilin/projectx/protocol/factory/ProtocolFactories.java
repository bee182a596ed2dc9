/*
 * Holds a nested factory type that stores one protocol object for input and one for output. Its
 * public constructor uses the same object for both.
 */
package com.telrilin.projectx.protocol.factory;

import org.apache.thrift.h;
import org.apache.thrift.protocol.g;

public final class ProtocolFactories {

    public static class SymmetricProtocolFactory implements h {

        protected g input;
        protected g output;

        public SymmetricProtocolFactory(g protocol) {
            // Passes one object as both input and output, so the two fields refer to the same
            // instance.
            this(protocol, protocol);
        }

        private SymmetricProtocolFactory(g input, g output) {
            this.input = input;
            this.output = output;
        }

    }

}
