#!/usr/bin/env bash
# The compile set: every file of src/main/java and stubs/, less those that README.md lists under
# "## Not yet in the build" (lines "- `path/under/src/main/java`"), as a tree of symbolic links in
# target/sources, which kotlinc and javac both compile. Run from the project root (exec-maven-plugin does).
# Argument: the property objectbox.standin; unless it is true, stubs/io/objectbox (the stand-in of ObjectBox's
# store) is left out, and its classes of an earlier build are removed, so that the real ObjectBox is used.
set -euo pipefail
OUT=target/sources
STANDIN=${1:-false}
[ "$STANDIN" = true ] || rm -rf target/classes/io/objectbox
sed -n '/^## Not yet in the build/,/^## [^N]/p' README.md | sed -n 's/^- `\([^`]*\)`.*/\1/p' | sort -u > target/excluded.txt
rm -rf $OUT; mkdir -p $OUT
n=0
for root in src/main/java stubs; do
  [ -d $root ] || continue
  while IFS= read -r f; do
    rel=${f#$root/}
    if [ $root = src/main/java ] && grep -qxF "$rel" target/excluded.txt; then continue; fi
    if [ $root = stubs ] && [ "$STANDIN" != true ] && [[ $rel == io/objectbox/* ]]; then continue; fi
    mkdir -p "$OUT/$(dirname "$rel")"
    ln -s "$PWD/$f" "$OUT/$rel"
    n=$((n+1))
  done < <(find $root -type f \( -name '*.java' -o -name '*.kt' \) | sort)
done
echo "sources: $n files in the build, $(wc -l < target/excluded.txt) left out"
