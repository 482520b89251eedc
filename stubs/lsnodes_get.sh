#!/bin/sh
# Stand-in for the installer's lsnodes_get.sh STATE: prints the active nodes, one a line as
# "name [instance]", held in nodes beside this script.
cat "$(dirname "$0")/nodes"
