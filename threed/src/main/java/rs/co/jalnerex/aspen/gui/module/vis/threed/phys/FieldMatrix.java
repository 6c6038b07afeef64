/*
 * Keeps a symmetric table that gives, for each pair of charge kinds, the sign with which the pair
 * interacts. The constructor fills every unordered pair with one sign for identical charges and
 * another for differing ones, and set and setAll overwrite entries later. Keys go through
 * makePair, which sorts the two charges, so (a, b) and (b, a) share one entry. A lookup involving
 * the _0 charge answers 0 whatever is stored.
 */
package rs.co.jalnerex.aspen.gui.module.vis.threed.phys;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class FieldMatrix
{
    /**
     * Keyed by ordinal-sorted pairs; every value put here has passed the 1 or -1 check.
     */
    private final Map< ChargePair, Integer > pairs = new HashMap();

    public FieldMatrix( int sameSign, int differentSign )
    {
        if (sameSign != 1 && sameSign != -1) {
            throw new IllegalArgumentException("sign must be 1 or -1");
        }
        if (differentSign != 1 && differentSign != -1) {
            throw new IllegalArgumentException("sign must be 1 or -1");
        }
        // Starting j at i visits each unordered pair once, diagonal included: with 27 charges that
        // is 27 * 28 / 2 = 378 entries.
        for (int i = 0; i < PhysicsBody.Charge.values().length; ++i) {
            for (int j = i; j < PhysicsBody.Charge.values().length; ++j) {
                PhysicsBody.Charge a = PhysicsBody.Charge.values()[ i ];
                PhysicsBody.Charge b = PhysicsBody.Charge.values()[ j ];
                pairs.put( makePair( a, b ), (a == b) ? sameSign : differentSign );
            }
        }
    }

    public int get( PhysicsBody.Charge a, PhysicsBody.Charge b )
    {
        // _0 is neutral, so this check wins over any entry that set or setAll stored for it.
        if (a == PhysicsBody.Charge._0 || b == PhysicsBody.Charge._0) {
            return 0;
        }
        else {
            // The constructor created an entry for every pair, so the unboxing here always finds a
            // value.
            return pairs.get( makePair( a, b ) );
        }
    }

    public void set( PhysicsBody.Charge a, PhysicsBody.Charge b, int sign )
    {
        if (sign != 1 && sign != -1) {
            throw new IllegalArgumentException("sign must be 1 or -1");
        }
        // Because the key is canonical, set(A, B, s) also changes what get(B, A) returns.
        pairs.put( makePair( a, b ), sign );
    }

    public void setAll( PhysicsBody.Charge a, int sign )
    {
        if (sign != 1 && sign != -1) {
            throw new IllegalArgumentException("sign must be 1 or -1");
        }
        // The loop includes a itself, so the same-charge entry is overwritten too.
        for (PhysicsBody.Charge b : PhysicsBody.Charge.values()) {
            pairs.put( makePair( a, b ), sign );
        }
    }

    @Override
    public String toString()
    {
        return pairs.entrySet().toString();
    }

    private ChargePair makePair( PhysicsBody.Charge a, PhysicsBody.Charge b )
    {
        List< PhysicsBody.Charge > l = new ArrayList();
        l.add( a );
        l.add( b );
        // Enums sort by declaration order, so (C, A) becomes (A, C) and both orders map to the
        // same key.
        Collections.sort( l );
        return new ChargePair( l.get( 0 ), l.get( 1 ) );
    }

    private class ChargePair
    {
        public PhysicsBody.Charge first;
        public PhysicsBody.Charge second;

        ChargePair( PhysicsBody.Charge first, PhysicsBody.Charge second )
        {
            this.first = first;
            this.second = second;
        }

        /**
         * The enum constants are compared by identity, which agrees with the hashCode below.
         */
        @Override
        public boolean equals( Object obj )
        {
            if (obj == null) {
                return false;
            }
            if (getClass() != obj.getClass()) {
                return false;
            }
            final ChargePair other = ( ChargePair )obj;
            if (this.first != other.first) {
                return false;
            }
            if (this.second != other.second) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode()
        {
            int hash = 3;
            hash = 89 * hash + Objects.hashCode( this.first );
            hash = 89 * hash + Objects.hashCode( this.second );
            return hash;
        }

        @Override
        public String toString()
        {
            return "" + this.first + "," + this.second;
        }
    }
}
