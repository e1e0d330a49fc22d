/*
 * Holds a version, a lower and an upper int bound and a policy id, and converts them to and from a
 * four-element sequence. The z1 constructor reads positions 0 to 3 in the same order that h()
 * appends them, so the two must change together. getInstance returns an existing instance as is,
 * parses any other non-null object and returns null for null.
 */
package app.common;

import app.common.f1;
import app.common.j71;
import app.common.n1;
import app.common.q1;
import app.common.w1;
import app.common.z1;

public class KeyRangeSequence extends q1 {
    public final n1 version;
    public final int lowerBound;
    public final int upperBound;
    public final PolicyId policy;

    public KeyRangeSequence(int lowerBound, int upperBound, PolicyId policy) {
        // A fresh instance always starts at version 0; only the parsing constructor takes the
        // version from its input.
        this.version = new n1(0L);
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
        this.policy = policy;
    }

    public KeyRangeSequence(z1 sequence) {
        this.version = n1.w(sequence.y(0));
        this.lowerBound = n1.w(sequence.y(1)).B();
        this.upperBound = n1.w(sequence.y(2)).B();
        this.policy = PolicyId.getInstance(sequence.y(3));
    }

    public static KeyRangeSequence getInstance(Object obj) {
        if (obj instanceof KeyRangeSequence) {
            return (KeyRangeSequence) obj;
        } else if (obj != null) {
            return new KeyRangeSequence(z1.x(obj));
        }
        return null;
    }

    @Override
    public w1 h() {
        f1 vector = new f1();
        vector.a(version);
        vector.a(new n1(lowerBound));
        vector.a(new n1(upperBound));
        vector.a(policy);
        return new j71(vector);
    }

    public int getLowerBound() {
        return lowerBound;
    }

    public int getUpperBound() {
        return upperBound;
    }

    public PolicyId getPolicy() {
        return policy;
    }
}
