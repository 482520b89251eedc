#!/bin/sh
# Stand-in for the installer's lsnodes.sh: prints the cluster manager's state word, held in
# cmstate beside this script.
cat "$(dirname "$0")/cmstate"
