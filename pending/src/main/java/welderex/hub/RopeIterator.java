/*
 * Walks the leaves of a rope-shaped byte sequence from left to right. The constructor pushes each
 * rope node along the left edge onto a stack and keeps the leftmost leaf as the pending one. next
 * returns the pending leaf, then pops a node and descends the left edge of its right child to find
 * the following leaf. A sequence that is already a leaf yields just itself, with no stack.
 */
package welderex.hub;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class RopeIterator implements Iterator<LeafSequence> {
    public final ArrayDeque<RopeSequence> stack;
    public LeafSequence nextLeaf;

    public RopeIterator(ByteSequence sequence) {
        LeafSequence leaf;
        if (sequence instanceof RopeSequence) {
            RopeSequence rope = (RopeSequence) sequence;
            // treeDepth only sets the deque's starting capacity.
            ArrayDeque<RopeSequence> deque = new ArrayDeque<>(rope.treeDepth);
            this.stack = deque;
            deque.push(rope);
            sequence = rope.left;
            // Descend along the left edge down to the first leaf.
            while (sequence instanceof RopeSequence) {
                RopeSequence child = (RopeSequence) sequence;
                this.stack.push(child);
                sequence = child.left;
            }
            leaf = (LeafSequence) sequence;
        } else {
            this.stack = null;
            // A sequence that is itself a leaf is returned once, even when its size is zero.
            leaf = (LeafSequence) sequence;
        }
        this.nextLeaf = leaf;
    }

    @Override
    public final boolean hasNext() {
        return this.nextLeaf != null;
    }

    @Override
    public final LeafSequence next() {
        LeafSequence leaf;
        LeafSequence current = this.nextLeaf;
        if (current != null) {
            // Advance to the next non-empty leaf.
            do {
                ArrayDeque<RopeSequence> deque = this.stack;
                leaf = null;
                // With no stack, or once the stack is empty, leaf stays null, which ends the
                // iteration by making hasNext false.
                if (deque == null || deque.isEmpty()) {
                    break;
                }
                RopeSequence popped = this.stack.pop();
                ByteSequence node = popped.right;
                while (node instanceof RopeSequence) {
                    RopeSequence rope = (RopeSequence) node;
                    this.stack.push(rope);
                    node = rope.left;
                }
                leaf = (LeafSequence) node;
            } while (leaf.size() == 0);
            this.nextLeaf = leaf;
            return current;
        }
        // Calling next after the last leaf throws.
        throw new NoSuchElementException();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
