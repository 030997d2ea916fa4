// Stand-in for the string obfuscator's decoder state (outside code, not served): the pair decoder's state,
// com.cipher.support.PairCipherState's own fields under the name its callers import here.
package com.decoder.state;

public final class PairCipherState extends com.cipher.support.PairCipherState {
}
