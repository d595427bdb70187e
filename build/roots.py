#!/usr/bin/env python3
"""roots.py [N] : the left-out files that fail on their OWN errors (first-round errors in
target/trial-errors.log), ranked by how many part files name their class, with their errors.
Fix these first: everything else that is left out only waits on them."""
import os, re, sys, collections, subprocess
left=[l.strip() for l in open('build/left-out.txt') if l.strip() and not l.startswith('#') and l.strip().endswith('.java')]
dups=set(l.strip() for l in open('build/duplicates.txt') if l.strip() and not l.startswith('#'))
left=[f for f in left if f not in dups]
log=open('target/trial-errors.log').read()
errs=collections.defaultdict(list)
cur=None
for line in log.splitlines():
    m=re.match(r'^(/[^:\s]+\.java):\d+: error: (.*)',line)
    if m: cur=os.path.relpath(m.group(1)); errs[cur].append(m.group(2)); continue
    if cur and 'symbol:' in line: errs[cur][-1]+=' ['+line.strip().replace('symbol:','').strip()+']'
names=collections.Counter()
words=re.compile(r'\b[A-Z][A-Za-z0-9_]*\b')
for part in sorted(os.listdir('.')):
    src=os.path.join(part,'src','main','java')
    if part[:1].isdigit() and os.path.isdir(src):
        for t,_,fs in os.walk(src):
            for x in fs:
                if x.endswith(('.java','.kt')):
                    for w in set(words.findall(open(os.path.join(t,x),errors='ignore').read())): names[w]+=1
rows=[]
for f in left:
    if f in errs:
        n=os.path.basename(f)[:-5]
        rows.append((names[n.split('$')[0]], f, errs[f]))
rows.sort(key=lambda r:-r[0])
N=int(sys.argv[1]) if len(sys.argv)>1 else 40
for c,f,es in rows[:N]:
    print('%5d %s' % (c,f))
    for e in sorted(set(es))[:8]: print('        ',e[:150])
